package com.caltebex.sdk.manager.utils;

import com.caltebex.sdk.manager.core.SDKLogger;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * JSON 转换工具类
 * 此类负责所有JSON 转换方法
 */
public class JsonUtil {


	/**
	 * 
	 * JSON 转换POJO<br />
	 * @param cs 目标类
	 * @param jsonStr json 字符串
	 * @return 转换后的Object 转换对象(出现异常返回null)
	 */
	public static Object JsToObj(Class<?> cs, String jsonStr){
		Object obj  = null;
		try{
			// Needs a public no-argument constructor; any exception here or below makes the whole
			// call return null.
			obj = cs.newInstance();
			// Only fields declared on cs itself are read, not inherited ones.
			Field[] fields = cs.getDeclaredFields();
			JSONObject jsonObj = new JSONObject(jsonStr);
			for(int i=0;i<fields.length;i++){
				String filedName=fields[i].getName();
				// JSON keys must match field names exactly; absent keys leave the field at its
				// default.
				if(jsonObj.has(filedName)){
					// Setter name is derived from the field name, e.g. "orderNo" gives
					// "setOrderNo"; it must be public, since getMethod only finds public methods.
					String fildeValue =filedName.substring(0, 1).toUpperCase() +filedName.substring(1);
					String methord ="set"+fildeValue;
					//执行方法
					Class<?> types = fields[i].getType();
					// Matching by type name string means boxed types such as Integer fall through
					// every branch and are silently skipped.
					if(types.toString().equals("int")){
						ReflexUtil.methodInvoke(cs,obj,methord,int.class,
							Integer.parseInt(jsonObj.get(filedName).toString()));
					}else if(types.toString().equals("double")){
						ReflexUtil.methodInvoke(cs,obj,methord,double.class,
							Double.parseDouble(jsonObj.get(filedName).toString()));
					}else if(types.toString().equals("long")){
						ReflexUtil.methodInvoke(cs,obj,methord,long.class,
							Long.parseLong(jsonObj.get(filedName).toString()));
					}else if(types.toString().equals("boolean")){
						ReflexUtil.methodInvoke(cs,obj,methord,boolean.class,
							Boolean.parseBoolean(jsonObj.get(filedName).toString()));
					}else if(types.toString().equals("class java.lang.String")){
						ReflexUtil.methodInvoke(cs,obj,methord,types,
							String.valueOf(jsonObj.get(filedName)));
					}else if(types.toString().equals("class org.json.JSONObject")){
						// cast throws ClassCastException if the JSON value has another type, which
						// aborts the whole conversion.
						ReflexUtil.methodInvoke(cs,obj,methord,types,
							types.cast(jsonObj.get(filedName)));
					}else if(types.toString().equals("class org.json.JSONArray")){
						ReflexUtil.methodInvoke(cs,obj,methord,types,
							types.cast(jsonObj.get(filedName)));
					}

				}

			}
		}catch(Exception e){
			// Logs and returns null instead of a partly filled object.
			SDKLogger.e(cs.getName()+" analysis fail");
			e.printStackTrace();
			return null;
		}
		return obj;
	}


	/**
	 * 
	 * POJO 转换JSON(出现异常返回空JSONObject)
	 */
	public static JSONObject ObjToJo(Object eo){
		JSONObject jsonO = null;
		try{
			// A null argument throws here, and the catch block then throws again on eo.getClass().
			Class<?> cs = eo.getClass();
			Field[] fields = cs.getDeclaredFields();
			jsonO = new JSONObject();
			for(int i=0;i<fields.length;i++){
				//反射获取对象field
				String filedName=fields[i].getName();
				// Getter name follows the same rule, e.g. "appId" gives "getAppId"; boolean "is"
				// getters are not looked up.
				String fildeValue =filedName.substring(0, 1).toUpperCase() +filedName.substring(1);
				//反射方法
				String methord="get"+fildeValue;
				//执行方法
				Class<?> type = fields[i].getType();
				if(type.toString().equals("int")){
					// Primitive values pass through text and back, so a failing getter aborts the
					// whole conversion.
					jsonO.put(filedName,Integer.parseInt((String.valueOf(ReflexUtil.methodInvoke(cs,eo,methord)))));
				}else if(type.toString().equals("double")){
					jsonO.put(filedName,Double.parseDouble((String.valueOf(ReflexUtil.methodInvoke(cs,eo,methord)))));
				}else if(type.toString().equals("long")){
					jsonO.put(filedName,Long.parseLong((String.valueOf(ReflexUtil.methodInvoke(cs,eo,methord)))));
				}else if(type.toString().equals("boolean")){
					jsonO.put(filedName,Boolean.parseBoolean((String.valueOf(ReflexUtil.methodInvoke(cs,eo,methord)))));
				}else if(type.toString().equals("class java.lang.String")
						||type.toString().equals("class org.json.JSONObject")
						||type.toString().equals("class org.json.JSONArray")){
					jsonO.put(filedName,
							type.cast(ReflexUtil.methodInvoke(cs,eo,methord)));
				}

			}
		}catch (Exception e) {
			SDKLogger.e(eo.getClass().getName()  + " transform fail");
			e.printStackTrace();
			// On failure an empty object is returned, dropping any keys already put.
			return new JSONObject();
		}
		return jsonO;
	}



}

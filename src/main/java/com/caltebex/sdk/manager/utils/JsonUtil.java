/*
 * Maps between JSON and plain objects by reflection over the class's own declared fields. JsToObj
 * creates an instance and calls a public setter for each field whose name is a JSON key. ObjToJo
 * calls each field's getter and stores the result under the field name. Only int, double, long,
 * boolean, String, JSONObject and JSONArray fields are handled; others are skipped. Every
 * exception is logged and turned into null or an empty JSONObject.
 */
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
			// Needs an accessible no-argument constructor; otherwise the exception is caught and
			// null is returned.
			obj = cs.newInstance();
			// Only fields declared on cs itself are visited, so inherited fields are never filled.
			Field[] fields = cs.getDeclaredFields();
			JSONObject jsonObj = new JSONObject(jsonStr);
			for(int i=0;i<fields.length;i++){
				String fieldName=fields[i].getName();
				if(jsonObj.has(fieldName)){
					// The first letter is upper-cased, so field userName needs a public
					// setUserName; a missing setter aborts the whole conversion with null.
					String capitalizedName =fieldName.substring(0, 1).toUpperCase() +fieldName.substring(1);
					String methodName ="set"+capitalizedName;
					//执行方法
					Class<?> types = fields[i].getType();
					// Matches on the Class text, so boxed fields such as Integer ("class
					// java.lang.Integer") hit no branch and are skipped. Numbers are parsed from
					// the value's text, so a JSON 3.5 for an int field fails and the result is
					// null.
					if(types.toString().equals("int")){
						ReflexUtil.methodInvoke(cs,obj,methodName,int.class,
							Integer.parseInt(jsonObj.get(fieldName).toString()));
					}else if(types.toString().equals("double")){
						ReflexUtil.methodInvoke(cs,obj,methodName,double.class,
							Double.parseDouble(jsonObj.get(fieldName).toString()));
					}else if(types.toString().equals("long")){
						ReflexUtil.methodInvoke(cs,obj,methodName,long.class,
							Long.parseLong(jsonObj.get(fieldName).toString()));
					}else if(types.toString().equals("boolean")){
						// Any text other than true, in any letter case, becomes false.
						ReflexUtil.methodInvoke(cs,obj,methodName,boolean.class,
							Boolean.parseBoolean(jsonObj.get(fieldName).toString()));
					}else if(types.toString().equals("class java.lang.String")){
						ReflexUtil.methodInvoke(cs,obj,methodName,types,
							String.valueOf(jsonObj.get(fieldName)));
					}else if(types.toString().equals("class org.json.JSONObject")){
						// A value that is not a JSONObject makes cast throw, so the whole result
						// becomes null.
						ReflexUtil.methodInvoke(cs,obj,methodName,types,
							types.cast(jsonObj.get(fieldName)));
					}else if(types.toString().equals("class org.json.JSONArray")){
						ReflexUtil.methodInvoke(cs,obj,methodName,types,
							types.cast(jsonObj.get(fieldName)));
					}

				}

			}
		}catch(Exception e){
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
	public static JSONObject ObjToJo(Object obj){
		JSONObject jsonO = null;
		try{
			// A null argument throws here, and the catch block then throws again on obj.getClass().
			Class<?> cs = obj.getClass();
			Field[] fields = cs.getDeclaredFields();
			jsonO = new JSONObject();
			for(int i=0;i<fields.length;i++){
				//反射获取对象field
				String fieldName=fields[i].getName();
				// The getter must be named get plus the capitalised name, so a boolean field with
				// only an isX getter throws, and an empty JSONObject is returned.
				String capitalizedName =fieldName.substring(0, 1).toUpperCase() +fieldName.substring(1);
				//反射方法
				String methodName="get"+capitalizedName;
				//执行方法
				Class<?> type = fields[i].getType();
				// Primitive getter results are turned into text and parsed back before being
				// stored.
				if(type.toString().equals("int")){
					jsonO.put(fieldName,Integer.parseInt((String.valueOf(ReflexUtil.methodInvoke(cs,obj,methodName)))));
				}else if(type.toString().equals("double")){
					jsonO.put(fieldName,Double.parseDouble((String.valueOf(ReflexUtil.methodInvoke(cs,obj,methodName)))));
				}else if(type.toString().equals("long")){
					jsonO.put(fieldName,Long.parseLong((String.valueOf(ReflexUtil.methodInvoke(cs,obj,methodName)))));
				}else if(type.toString().equals("boolean")){
					jsonO.put(fieldName,Boolean.parseBoolean((String.valueOf(ReflexUtil.methodInvoke(cs,obj,methodName)))));
				}else if(type.toString().equals("class java.lang.String")
						||type.toString().equals("class org.json.JSONObject")
						||type.toString().equals("class org.json.JSONArray")){
					// org.json drops the key when the value is null, so a null field leaves no
					// entry.
					jsonO.put(fieldName,
							type.cast(ReflexUtil.methodInvoke(cs,obj,methodName)));
				}

			}
		}catch (Exception e) {
			SDKLogger.e(obj.getClass().getName()  + " transform fail");
			e.printStackTrace();
			return new JSONObject();
		}
		return jsonO;
	}



}

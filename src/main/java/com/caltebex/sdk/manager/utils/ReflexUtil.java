package com.caltebex.sdk.manager.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflexUtil {


	public static Object methodInvoke(Class<?> t, Object eo, String methord)
			throws IllegalAccessException,
			IllegalArgumentException, InvocationTargetException,
			NoSuchMethodException, SecurityException {
		// Empty arrays select the public no-argument overload.
		return methodInvoke(t,eo,methord,new Class[]{},new Object[]{});

	}

	public static Object methodInvoke(Class<?> t, Object eo, String methord,Class<?> cls,Object obj )
			throws IllegalAccessException,
			IllegalArgumentException, InvocationTargetException,
			NoSuchMethodException, SecurityException {
		// cls must be the exact declared parameter type; int.class and Integer.class match
		// different methods.
		return methodInvoke(t,eo,methord,new Class[]{cls},new Object[]{obj});

	}

	public static Object methodInvoke(Class<?> t, Object eo, String methord,Class<?> paramType[],Object paramValue[] )
			throws IllegalAccessException,
			IllegalArgumentException, InvocationTargetException,
			NoSuchMethodException, SecurityException {
		// getMethod only sees public methods, including inherited ones; a missing one throws
		// NoSuchMethodException.
		Method m = t.getMethod(methord, paramType);
		// Exceptions thrown inside the target arrive wrapped in InvocationTargetException.
		return m.invoke(eo, paramValue);
	}

}

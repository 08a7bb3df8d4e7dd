/*
 * Invokes a public method by name through reflection. The no-argument and one-argument overloads
 * wrap their input in arrays and delegate to the array form.
 */
package com.caltebex.sdk.manager.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflexUtil {


	public static Object methodInvoke(Class<?> targetClass, Object target, String methodName)
			throws IllegalAccessException,
			IllegalArgumentException, InvocationTargetException,
			NoSuchMethodException, SecurityException {
		return methodInvoke(targetClass,target,methodName,new Class[]{},new Object[]{});

	}

	public static Object methodInvoke(Class<?> targetClass, Object target, String methodName,Class<?> paramType,Object paramValue )
			throws IllegalAccessException,
			IllegalArgumentException, InvocationTargetException,
			NoSuchMethodException, SecurityException {
		// paramType must be the exact declared parameter type; int.class and Integer.class match
		// different methods.
		return methodInvoke(targetClass,target,methodName,new Class[]{paramType},new Object[]{paramValue});

	}

	public static Object methodInvoke(Class<?> targetClass, Object target, String methodName,Class<?> paramType[],Object paramValue[] )
			throws IllegalAccessException,
			IllegalArgumentException, InvocationTargetException,
			NoSuchMethodException, SecurityException {
		// getMethod finds only public methods, inherited ones included. It needs the exact
		// parameter types, and a miss throws NoSuchMethodException to the caller.
		Method m = targetClass.getMethod(methodName, paramType);
		// An exception from the invoked method arrives wrapped in InvocationTargetException; for a
		// static method, target is ignored.
		return m.invoke(target, paramValue);
	}

}

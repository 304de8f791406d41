/*
 * Stand-in for the maker's helpers library (not available here): gives every @Log field of a Spring
 * bean, static ones included, a Log4j logger of the class that declares it.
 */
package com.vu.au.helpers.logging;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.logging.log4j.LogManager;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

@Component
public class LogInjector implements BeanPostProcessor {

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) {
		ReflectionUtils.doWithFields(bean.getClass(), field -> inject(field, bean),
				field -> field.isAnnotationPresent(Log.class));
		return bean;
	}

	private void inject(Field field, Object bean) {
		ReflectionUtils.makeAccessible(field);
		Object target = Modifier.isStatic(field.getModifiers()) ? null : bean;
		ReflectionUtils.setField(field, target, LogManager.getLogger(field.getDeclaringClass()));
	}
}

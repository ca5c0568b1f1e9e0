/*
 * Wraps a Cursor and turns its current row into a new instance of the given class. Every public,
 * non-synthetic field whose name matches a column gets that column's string value. The class needs
 * an accessible no-argument constructor, and any reflection failure surfaces as a
 * RuntimeException.
 */
package com.dorsarex.tappmarket.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.lang.reflect.Field;

public class ObjectCursor<T> extends CursorWrapper{
	private final Class<T> beanClass;

	public ObjectCursor(Cursor cursor, Class<T> beanClass) {
		super(cursor);
        this.beanClass = beanClass;
	}

	public T toBean() {
		try {
			Field[] properties = beanClass.getFields();
			T bean = beanClass.newInstance();
			for (Field property : properties) {
				if (!property.isSynthetic()) {
					if (-1 != getColumnIndex(property.getName())) {
						property.set(bean, getString(getColumnIndex(property.getName())));
					}
				}
			}
			return bean;
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
}

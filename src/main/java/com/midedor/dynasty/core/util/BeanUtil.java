/*
 * Extends commons BeanUtils with helpers that fill beans from maps. The single-map version copies
 * each entry onto the property named by its key. The array version creates one instance per map
 * with the no-argument constructor and delegates to the single-map version. Reflection exceptions
 * are rethrown as ManuAppException.
 */
package com.midedor.dynasty.core.util;

import com.midedor.core.ManuAppException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class BeanUtil extends BeanUtils
{
	/**
	 * 将map中的值拷贝到传入的对象中，要求key和属性名一致
	 * @param map
	 * @param desObj
	 * @throws ManuAppException
	 */
	public static void copyProperties(Map map, Object desObj)
			throws ManuAppException
	{
		try
		{
			Iterator it = map.keySet().iterator();
			while (it.hasNext())
			{
				// Keys must be Strings, or the cast throws ClassCastException. copyProperty
				// converts each value to the target property's type.
				String key = (String) it.next();
				copyProperty(desObj, key, map.get(key));
			}
		}
		catch (IllegalAccessException e)
		{
			throw new ManuAppException("系统错误：不存在属性");
		}
		catch (InvocationTargetException e)
		{
			throw new ManuAppException("系统错误：不存在对象");
		}

	}
	
	/**
	 * 将map数组转化为指定的List对象
	 * @param src
	 * @param clazz
	 * @return
	 * @throws ManuAppException
	 */
	public static List copyProperties(Map[] src, Class clazz)
			throws ManuAppException
    {
        List list = new ArrayList();
        // An empty array yields an empty list, and list order follows array order.
        for (int i = 0; i < src.length; i++)
        {
            Map map = src[i];
            Object obj = null;
            try
            {
                // The class needs an accessible no-argument constructor.
                obj = clazz.newInstance();
            }
            catch (InstantiationException e)
            {
                throw new ManuAppException("系统错误：不存在属性");
            }
            catch (IllegalAccessException e)
            {
                throw new ManuAppException("系统错误：不存在对象");
            }
            // An exception on any map aborts the whole call, and the objects built so far are
            // discarded.
            BeanUtil.copyProperties(map, obj);
            list.add(obj);
        }

        return list;
    }
	
}

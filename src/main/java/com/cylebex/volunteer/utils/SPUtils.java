/*
 * Static helpers over one private SharedPreferences file, opened when the class first loads and
 * shared with a single editor by all methods. Strings are stored as they are. Objects are
 * serialized with Java serialization and then Base64-encoded into a string under the same keys,
 * and reading them back reverses both steps. Each write commits synchronously and returns whether
 * the commit succeeded.
 */
package com.cylebex.volunteer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cylebex.volunteer.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地偏好设置工具类
 */
public class SPUtils {
    private static String PREFERENCE_NAME = "mine_preference";
    /**
     * Runs during static initialization, so the application context must already exist when any
     * SPUtils member is first used.
     */
    private static SharedPreferences preferences = BaseApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    /**
     * One shared editor serves every write, and each write method commits right after making its
     * change.
     */
    private static SharedPreferences.Editor editor = preferences.edit();

    /**
     * 返回 key 值的内容，默认为传入的 defaultValue
     *
     * @param key          key 值
     * @param defaultValue key 获取失败的默认赋值
     * @return
     */
    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * 存入 key:value 对
     *
     * @param key   key 值
     * @param value key 存入的值
     * @return
     */
    public static boolean putString(String key, String value) {
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * 通过序列化和Base64编码存对象
     *
     * @param key    key 值
     * @param object 要存的对象
     * @return
     */
    public static boolean putObject(String key, Object object) {
        // Non-serializable values, and null, fail this check and throw before anything is written.
        if (!(object instanceof Serializable)) {
            throw new IllegalArgumentException("This object must implements Serializable");
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
            objectOutputStream.writeObject(object);
            byte[] bytes = baos.toByteArray();
            // Base64 turns the serialized bytes into text so they can be kept as a string
            // preference.
            String objectVal = new String(Base64.encode(bytes, Base64.DEFAULT));
            objectOutputStream.close();
            baos.close();
            return putString(key, objectVal);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when serialization throws, and nothing is stored then.
        return false;
    }

    /**
     * Base64和序列化取对象
     *
     * @param key
     * @return
     */
    public static Object getObject(String key) {
        Object object = null;
        try {
            String objectBase64 = getString(key, "");
            // A missing key reads back as the empty default and yields null.
            if (objectBase64.equals("")) {
                return null;
            }
            byte[] base64 = Base64.decode(objectBase64.getBytes(), Base64.NO_PADDING);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream ois = new ObjectInputStream(bais);
            object = ois.readObject();
            bais.close();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the key is absent or when decoding or deserializing fails; callers cast the
        // result to the stored type.
        return object;
    }

    /**
     * 移除某个 key 值已经对应的值
     *
     * @param key key 值
     * @return
     */
    public static boolean removeKey(String key) {
        editor.remove(key);
        return editor.commit();
    }

    /**
     * 清除本地数据
     */
    public static void clear() {
        // Drops every key in this preference file, not just one key as removeKey does.
        editor.clear();
        editor.commit();
    }
}

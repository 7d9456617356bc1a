/*
 * Declares a contract with a single method, getPinyin, that implementing entities provide.
 */
package com.cylebex.volunteer.base.service.beans;

/**
 * 提供拼音的实体，用于按拼音排序。
 */
public interface PyEntry {
    String getPinyin();
}

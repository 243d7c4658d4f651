/*
 * Four plain enum constants with no fields or methods of their own.
 */
package com.mivotor.app.painter.utils;

public enum EnumUtils {
    progress, approved, pending, FileUriParam

}

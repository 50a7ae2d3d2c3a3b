/*
 * An empty Serializable class; it declares no fields or methods.
 */
package com.lansatec.moudle.bean;

import java.io.Serializable;

public class JavaBean implements Serializable {
}

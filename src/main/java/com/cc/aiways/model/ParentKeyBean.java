/*
 * Declares an empty class with no fields, methods or stored data.
 */
package com.cc.aiways.model;

public class ParentKeyBean {
}

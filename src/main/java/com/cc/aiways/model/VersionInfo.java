/*
 * Declares an empty public model type with no fields or methods.
 */
package com.cc.aiways.model;

public class VersionInfo {
}

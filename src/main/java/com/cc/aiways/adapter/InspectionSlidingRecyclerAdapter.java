/*
 * Declares an empty public class with no fields, methods or supertype.
 */
package com.cc.aiways.adapter;

public class InspectionSlidingRecyclerAdapter {

}

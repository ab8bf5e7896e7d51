/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalberel.mobila_android;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {}

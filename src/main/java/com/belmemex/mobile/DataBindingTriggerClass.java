package com.belmemex.mobile;

/**
 * Dummy class to trigger data-binding to create the base class.
 * <p>
 * This class is scanned by data-binding in generated R.java class so that we can create a
 * DataBinderMapper. Otherwise, it won't scan this package and won't find the binding classes.
 */
public class DataBindingTriggerClass {}

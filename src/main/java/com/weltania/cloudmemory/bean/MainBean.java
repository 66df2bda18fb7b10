/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.weltania.cloudmemory.bean;

public class MainBean {

}

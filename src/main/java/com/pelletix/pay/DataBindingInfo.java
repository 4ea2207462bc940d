/*
 * Empty class that declares no fields or methods.
 */
package com.pelletix.pay;

public class DataBindingInfo {
}

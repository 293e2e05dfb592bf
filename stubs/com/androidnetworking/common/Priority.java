/* Stand-in for Fast Android Networking's request priority (see com.androidnetworking.AndroidNetworking). */
package com.androidnetworking.common;

/**
 * The library also has MEDIUM, HIGH and IMMEDIATE.
 */
public enum Priority {
    LOW
}

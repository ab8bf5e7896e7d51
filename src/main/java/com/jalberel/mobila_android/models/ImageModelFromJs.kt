/*
 * Declares a class with no properties or behavior.
 */
package com.jalberel.mobila_android.models

class ImageModelFromJs

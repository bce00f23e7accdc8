/*
 * Declares an empty class with no fields or methods.
 */
package com.dg.utils;

public class Placeholder
{

}

/*
 * Empty abstract class with no members or behavior of its own.
 */
package com.norrarex.bottomnavigation;

public abstract class BottomNavigationBase 
{
}

/*
 * Empty abstract base type that declares no fields or methods of its own.
 */
package com.norrarex.norrarex.app.di;

public abstract class FactoryBase {
}

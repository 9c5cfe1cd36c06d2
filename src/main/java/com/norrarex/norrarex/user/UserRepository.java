/*
 * Empty interface that declares no methods; UserRepositoryImpl implements it.
 */
package com.norrarex.norrarex.user;

public interface UserRepository {
}

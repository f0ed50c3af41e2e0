package com.garvaro.ui.feature.servers.domain.repository;

/**
 * Declares no members, so implementers owe no methods and it serves as a type only.
 */
public interface ServerRepository {

}

package com.garvaro.ui.feature.git.domain.repository;

/**
 * Declares no members, so implementers owe no methods and it works only as a type.
 */
public interface GitRepository {

}

package com.alvenor.mlsuperauto.Bean;

/**
 * Where a condition looks; it holds nothing yet.
 */
public class IfBeanLocation {
}

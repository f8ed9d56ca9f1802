package com.alvenor.mlsuperauto.Bean;

/**
 * A title row of an action; it holds nothing yet.
 */
public class TextUserName {
}

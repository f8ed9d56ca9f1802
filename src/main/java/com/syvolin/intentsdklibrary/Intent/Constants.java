/*
 * Declares an empty public class that has no fields, constants or methods.
 */
package com.syvolin.intentsdklibrary.Intent;

public class Constants {
}

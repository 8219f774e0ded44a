/*
 * Declares an empty class with no fields or methods.
 */
package com.bradazo.en.model;

public class TokenCode {
}

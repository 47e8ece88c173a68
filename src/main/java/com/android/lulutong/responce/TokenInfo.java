/*
 * Token string with its expire value, both held as text, so expire must be parsed before it is
 * compared.
 */
package com.android.lulutong.responce;

public class TokenInfo {

    public String token;

    public String expire;

}

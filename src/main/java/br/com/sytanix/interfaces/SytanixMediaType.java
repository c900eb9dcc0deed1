/*
 * Shared media-type constant for JSON responses that declare a UTF-8 charset.
 */
package br.com.sytanix.interfaces;

public interface SytanixMediaType {

    public final static String JSON_UTF8 = "application/json;charset=utf-8";

}

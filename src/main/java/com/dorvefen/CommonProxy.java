/*
 * Default proxy whose init does nothing; ClientProxy overrides it.
 */
package com.dorvefen;

public class CommonProxy {
    public void init() {
    }
}

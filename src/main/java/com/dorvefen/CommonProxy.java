package com.dorvefen;

public class CommonProxy {
    public void init() {
    }
}

/*
 * Callback contract with two methods, each passing one String to the implementing class.
 */
package com.brarozo.brarozo.payments;

public interface Communicator {
    public void respond(String one);
    public void actionSelected(String action);

}

/*
 * Singleton SwitchState created once at class load; the private constructor blocks any other
 * instance.
 */
package com.norrarex.norrarex.presenters;

final public class EmptyState2 extends SwitchState {

    public static final EmptyState2 instance;
    static{
        instance = new EmptyState2();
    }

    private EmptyState2(){
        super(null);
    }

}

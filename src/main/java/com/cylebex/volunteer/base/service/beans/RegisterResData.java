/*
 * Serializable wrapper around one RegisterBean under the register key; toString embeds the bean's
 * own toString unquoted, printing null when unset.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

public class RegisterResData implements Serializable {
    private RegisterBean register;

    public RegisterBean getRegister() {
        return register;
    }

    public void setRegister(RegisterBean register) {
        this.register = register;
    }

    @Override
    public String toString() {
        return "{" +
                "\"register\":" + register +
                '}';
    }
}

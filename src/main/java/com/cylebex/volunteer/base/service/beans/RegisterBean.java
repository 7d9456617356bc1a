package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * The member created by a registration.
 */
public class RegisterBean implements Serializable {
}

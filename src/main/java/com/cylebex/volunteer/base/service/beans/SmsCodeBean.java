package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Reply to an SMS code request.
 */
public class SmsCodeBean implements Serializable {
}

/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.cylebex.volunteer.base.service.beans;

public class ResponseFunc {}

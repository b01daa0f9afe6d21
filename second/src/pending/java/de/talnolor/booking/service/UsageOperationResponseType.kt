/*
 * Declares a parameterless subclass of h_2 fixed to UsageOperationDto.
 */
package de.talnolor.booking.service

import h.a.a.i.h_2

class UsageOperationResponseType : h_2<UsageOperationDto>()

/*
 * Declares a parameterless subclass of h_2 fixed to UsageDto.
 */
package de.talnolor.booking.service

import h.a.a.i.h_2

class UsageResponseType : h_2<UsageDto>()

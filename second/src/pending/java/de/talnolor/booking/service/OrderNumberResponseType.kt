/*
 * Declares a parameterless subclass of h_2 fixed to OrderNumberDto.
 */
package de.talnolor.booking.service

import h.a.a.i.h_2

class OrderNumberResponseType : h_2<OrderNumberDto>()

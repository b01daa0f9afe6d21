/*
 * Declares a parameterless subclass of h_2 fixed to OrderResponseDto.
 */
package de.talnolor.booking.service

import h.a.a.i.h_2

class OrderResponseType : h_2<OrderResponseDto>()

/*
 * Declares a parameterless subclass of h_2 fixed to OrderStatusResponseDto.
 */
package de.talnolor.booking.service

import h.a.a.i.h_2

class OrderStatusResponseType : h_2<OrderStatusResponseDto>()

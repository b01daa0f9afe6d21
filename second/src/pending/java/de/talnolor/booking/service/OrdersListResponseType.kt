/*
 * Declares a parameterless subclass of h_2 fixed to OrdersListResponseDto.
 */
package de.talnolor.booking.service

import h.a.a.i.h_2

class OrdersListResponseType : h_2<OrdersListResponseDto>()

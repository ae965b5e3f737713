/*
 * Empty marker bounding the error event type parameter of IViewModel.
 */
package com.ixsafen.voxxviewmodel

interface IErrorEvent

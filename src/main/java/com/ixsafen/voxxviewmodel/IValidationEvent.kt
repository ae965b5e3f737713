/*
 * Empty marker bounding the validation event type parameter of IViewModel.
 */
package com.ixsafen.voxxviewmodel

interface IValidationEvent

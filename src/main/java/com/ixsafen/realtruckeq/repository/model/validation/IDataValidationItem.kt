/*
 * Empty marker type that every sealed validation item set implements.
 */
package com.ixsafen.realtruckeq.repository.model.validation

interface IDataValidationItem

/*
 * Exception that carries the list of validation items describing failed checks.
 */
package com.ixsafen.realtruckeq.domain.exception

import com.ixsafen.realtruckeq.repository.model.validation.IDataValidationItem

class DataValidationException(val errors: List<IDataValidationItem>) :Exception()

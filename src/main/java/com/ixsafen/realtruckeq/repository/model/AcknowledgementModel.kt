package com.ixsafen.realtruckeq.repository.model

data class AcknowledgementModel(
    val name: String,
    val license: String,
    val copyright: String
)

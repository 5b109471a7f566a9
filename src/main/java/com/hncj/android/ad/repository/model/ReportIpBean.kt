package com.hncj.android.ad.repository.model

/** The address the backend saw the report come from. */
data class ReportIpBean(val ip: String?)

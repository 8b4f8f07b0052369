package ir.dorravo.internal.network

internal class ServerConfigResponseModel

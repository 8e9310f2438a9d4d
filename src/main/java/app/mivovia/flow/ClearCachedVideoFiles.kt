package app.mivovia.flow

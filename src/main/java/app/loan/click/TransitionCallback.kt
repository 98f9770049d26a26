package app.loan.click

interface TransitionCallback
